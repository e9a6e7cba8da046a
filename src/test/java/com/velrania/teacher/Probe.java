package com.velrania.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reading and tapping screens under Robolectric: a list row as its adapter builds and binds it, a
 * view of the screen itself (not of a list row with the same id), the screen a tap started.
 */
public final class Probe {

    private Probe() {
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen's view with the id that lies outside every list. */
    public static View own(Activity screen, int id) {
        View found = own(screen.getWindow().getDecorView(), id);
        if (found == null) throw new AssertionError("no view " + screen.getResources().getResourceEntryName(id));
        return found;
    }

    private static View own(View view, int id) {
        if (view.getId() == id) return view;
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = own(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until a screen of the class is started and returns its intent; earlier starts are dropped. */
    public static Intent opened(AppRule app, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        app.waitFor(() -> {
            Intent next;
            while ((next = shadowOf((Application) app.context).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
