/*
 * Builds the store address with AppUtils.storePage from the package of the clicked view's context
 * and opens it with an ACTION_VIEW intent; if no app can open it, the ActivityNotFoundException
 * ends in the catch.
 */
package app.pronunciation;

import android.content.Intent;
import android.view.View;

import cm.AppUtils;

/**
 * Opens this app's store page so the user can rate it; errors are printed.
 */
class RateClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    RateClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    AppUtils.storePage(v.getContext().getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
