/*
 * Backspace handler for a wt screen that removes the last character of inputText.
 */
package app.pronunciation;

import android.view.View;

class WtBackspaceClickListener implements View.OnClickListener {

    final wt owner;

    WtBackspaceClickListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Clears all four compound drawables first, so any icon set on the field goes away
            // once the text changes.
            owner.inputText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            String str = owner.inputText.getText().toString();
            // Empty and one-character text both become "", e.g. "a" gives "" and "cat" gives "ca".
            if (str.length() <= 1) {
                str = "";
            } else {
                str = str.substring(0, str.length() - 1);
            }

            owner.inputText.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
