/*
 * A list screen of four settings rows, built from two string arrays. Row taps go to a separate
 * click listener, which calls sendMail and viewCredits here. When the reminder screen returns, the
 * rows are redrawn so the reminder status is current.
 */
package com.gallevio.daysmatter;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The settings menu: widget guide, reminder, feedback and credits.
 */
public class MenuList extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and detail arrays are paired by position, one pair per row.
        setListAdapter(new MenuAdapter(this, getResources().getStringArray(R.array.setup_list),
                getResources().getStringArray(R.array.setup_details)));
        getListView().setOnItemClickListener(new MenuItemClickListener(this));
    }

    /**
     * The reminder settings screen has returned: redraw the rows so its status is current.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The list is redrawn for any request and result code, so a screen closed without saving
        // also refreshes it.
        super.onActivityResult(requestCode, resultCode, intent);
        ((MenuAdapter) getListAdapter()).notifyDataSetChanged();
    }

    void sendMail() {
        new ShareHelper(this).sendFeedback();
    }

    void viewCredits() {
        // The title reuses the label at index 3, so the dialog heading matches the row that was
        // tapped.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getStringArray(R.array.setup_list)[3])
                .setMessage(R.string.credits)
                .show();
    }
}
