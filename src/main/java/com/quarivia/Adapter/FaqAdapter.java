/*
 * Binds a list of Faq objects to a RecyclerView, one single_faq_layout row per entry showing its
 * question and answer. The adapter keeps the caller's list itself rather than a copy, so
 * getItemCount and onBindViewHolder read whatever it holds at that moment, and a caller that
 * changes the list must notify the adapter.
 */
package com.quarivia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarivia.Models.Faq;
import com.quarivia.R;

import java.util.List;

/**
 * One row per Faq, showing its question and answer.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {

    private Context context;
    private List<Faq> faqList;

    public FaqAdapter(Context context, List<Faq> faqList) {
        this.context = context;
        this.faqList = faqList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.single_faq_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into the list, so it must stay below getItemCount.
        Faq faq = faqList.get(position);
        holder.Question.setText(faq.getQuestion());
        holder.Answer.setText(faq.getAnswer());
    }

    @Override
    public int getItemCount() {
        return faqList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Question, Answer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Question = itemView.findViewById(R.id.question);
            Answer = itemView.findViewById(R.id.answer);
        }
    }
}
