package app.pronunciation;

import android.view.View;

import cm.AppUtils;

class ActionClickListener2 implements View.OnClickListener
{
	
	final MenuFragment fragment;
	ActionClickListener2(MenuFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		try
		{
			// Uses the clicked view's context; any exception is printed and the click is dropped.
			AppUtils.performAction(v.getContext());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
