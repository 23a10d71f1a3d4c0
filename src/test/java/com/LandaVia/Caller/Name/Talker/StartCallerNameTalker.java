/*
 * Registers an empty ContactsStub so lookups run and find no contacts. It then starts the activity
 * and prints every text on its screen in view-tree order.
 */
package com.LandaVia.Caller.Name.Talker;

import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import contacts.ContactsStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: starts CallerNameTalker in Robolectric, with the contacts stand-in,
 * and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCallerNameTalker {
    @Test
    public void start() {
        Robolectric.setupContentProvider(ContactsStub.class, ContactsContract.AUTHORITY);
        print(Robolectric.buildActivity(CallerNameTalker.class).setup().get().getWindow().getDecorView());
    }

    static void print(View view) {
        if (view instanceof TextView) {
            // Switches are TextViews that are also Checkable, so they print their label followed
            // by [ON] or [OFF].
            System.out.println(((TextView) view).getText() + (view instanceof Checkable ? (((Checkable) view).isChecked() ? " [ON]" : " [OFF]") : ""));
        }
        // The instanceof test in the loop condition keeps leaf views from being cast; children are
        // printed depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
