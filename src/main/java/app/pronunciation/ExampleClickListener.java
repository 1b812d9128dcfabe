/*
 * Click handler for ExampleViewHolder's US and UK play buttons that forwards the clicked view to
 * soundListener.changeSound_Completed.
 */
package app.pronunciation;

import android.view.View;

class ExampleClickListener implements View.OnClickListener {
    final ExampleViewHolder owner;

    ExampleClickListener(ExampleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // A tag is required; getItemView sets it to the row position.
            if (owner.soundListener != null && v.getTag() != null) {
                owner.soundListener.changeSound_Completed(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
