/*
 * Builds a HeaderFooterAdapter with one String delegate and one Integer delegate, gives it three
 * data items with a null among them and an Integer footer, then lays out a real RecyclerView under
 * Robolectric. It checks the text of each row shown and the footer's view type.
 */
package app.adapter.delegate;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The feed adapter hands each item to the delegate registered for its type: data rows first, then the footer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderFooterAdapterTest {

    /**
     * Bare holder over a TextView, so the binders can set text and the asserts can read it back.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
        }
    }

    @Test
    public void dataAndFooterGoToTheirDelegates() {
        // The constructor flag is false, and the expected child count of 3 shows no extra row
        // before the data.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(false);
        // The String delegate binds each data row as "game " plus the item.
        adapter.addDelegate(new AdapterDelegate<String, Holder>() {
            @Override public Holder createViewHolder(ViewGroup parent) { return new Holder(parent); }
            @Override public void bindViewHolder(Holder holder, int position, String item) {
                ((TextView) holder.itemView).setText("game " + item);
            }
        });
        // The Integer delegate binds the footer, so 7 becomes "7 more".
        adapter.addDelegate(new AdapterDelegate<Integer, Holder>() {
            @Override public Holder createViewHolder(ViewGroup parent) { return new Holder(parent); }
            @Override public void bindViewHolder(Holder holder, int position, Integer item) {
                ((TextView) holder.itemView).setText(item + " more");
            }
        });
        // The null entry gives no row: of "a", null and "b", only two data rows appear, so the
        // footer is child 2.
        adapter.setDataItems(Arrays.asList("a", null, "b"));
        adapter.setFooterItem(7);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // An exact 360 by 640 measure and layout make the RecyclerView create and bind its
        // children without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);

        assertEquals(3, list.getChildCount());
        assertEquals("game a", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("game b", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("7 more", ((TextView) list.getChildAt(2)).getText().toString());
        // Besides its text, the footer at adapter position 2 must report view type 1.
        assertEquals(1, adapter.getItemViewType(2));
    }
}
