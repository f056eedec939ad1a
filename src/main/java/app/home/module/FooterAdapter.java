/*
 * Delegate for the "footer" marker string in the home list. It inflates the footer layout for each
 * holder and binds nothing, so the footer's content comes entirely from the layout.
 */
package app.home.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;

public class FooterAdapter extends AdapterDelegate<String, FooterAdapter.FooterHolder> {


    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
            TextView footer =  itemView.findViewById(R.id.footer_tv);


        }
    }

    @Override
    public boolean isForItem(String item, int position) {
        // Only the exact string "footer" matches, and item must not be null here.
        return item.equals("footer");
    }

    @Override
    public FooterHolder createViewHolder(ViewGroup parent) {
        View viewHolder = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.footer, parent, false);
        return new FooterHolder(viewHolder);
    }

    @Override
    public void bindViewHolder(FooterHolder holder, int position, String item) {
    }

}
