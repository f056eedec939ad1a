/*
 * Shows a list of answers in a RecyclerView. Each row is inflated from the FAQ item layout, and
 * its holder binds the question and answer text views. Each bind writes the entry's description
 * and content into those views. The list is kept by reference as given, so it must be non-null,
 * and later changes appear only after the adapter is notified.
 */
package com.dravarix.game.yiju.page.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.bean.GetAnswer;

import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.RemoveId> {

    private List<GetAnswer> answers;
    public FAQAdapter(List<GetAnswer> answers){
        this.answers = answers;
    }

    @NonNull
    @Override
    public RemoveId onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq,parent,false);
        RemoveId removeId = new RemoveId(view);
        return removeId;
    }

    @Override
    public void onBindViewHolder(@NonNull RemoveId holder, int position) {
        GetAnswer answer = answers.get(position);
        holder.question.setText(answer.getDescription());
        holder.answer.setText(answer.getContent());
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    class RemoveId extends RecyclerView.ViewHolder{

        @BindView(R.id.question)
        TextView question;

        @BindView(R.id.answer)
        TextView answer;

        public RemoveId(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
