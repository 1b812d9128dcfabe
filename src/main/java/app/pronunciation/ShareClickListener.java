/*
 * Share action for menu views: the whole share is left to AppUtils.shareApp, so this class adds
 * only the error handling around it.
 */
package app.pronunciation;

import android.view.View;

import cm.AppUtils;

class ShareClickListener implements View.OnClickListener
{
	
	final MenuFragment fragment;
	ShareClickListener(MenuFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		try
		{
			// Uses the clicked view's context; any exception is printed and the click is dropped.
			AppUtils.shareApp(v.getContext());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
