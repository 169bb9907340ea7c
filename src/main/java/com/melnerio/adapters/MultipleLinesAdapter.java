/*
 * Shows phone-number and alias pairs in a RecyclerView and lets the user pick one line. The pick
 * is kept in two static fields of MultipleLinesScreen, not in the adapter. The constructor keeps
 * the caller's list and injects the number formatter. onBindViewHolder reads the shared selection
 * to style each row, and a row click writes the selection through setSelectedIndex and then
 * redraws every row. Because the selection is static, it outlives this adapter and is visible to
 * anything else that reads those fields.
 */
package com.melnerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.model.NumberAlias;
import com.melnerio.ui.MultipleLinesScreen;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultipleLinesAdapter extends RecyclerView.Adapter<MultipleLinesAdapter.PhoneNrHolder> {

    @Inject ManageNumbers numbersManager;
    
    private List<NumberAlias> data = new ArrayList<>();

    private final Context context;

    /**
     * Writes both the index and that row's number into the shared static selection. The index must
     * be a valid position in data, or get throws IndexOutOfBoundsException. It does not refresh
     * the list itself.
     */
    public void setSelectedIndex(int index) {
        MultipleLinesScreen.selectedIndex = index;
        MultipleLinesScreen.selectedPhoneNr = data.get(index).getPhoneNumber();
    }

    static class PhoneNrHolder extends RecyclerView.ViewHolder {

        TextView nameTV;
        ImageView checkMarkImg;
        RelativeLayout selectLineHolderRV;

        public PhoneNrHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.multiple_line_name);
            checkMarkImg = itemView.findViewById(R.id.multiple_line_check_mark);
            selectLineHolderRV = itemView.findViewById(R.id.multiple_line_row_container);

        }
    }

    public MultipleLinesAdapter(Context context, List<NumberAlias> data) {
        this.context = context;
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // appear after a notify call.
        this.data = data;
        // Injection has to finish before any bind, because onBindViewHolder uses numbersManager.
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    @Override
    public MultipleLinesAdapter.PhoneNrHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_lines_item, parent, false);

        return new MultipleLinesAdapter.PhoneNrHolder(view);
    }

    @Override
    public void onBindViewHolder(final MultipleLinesAdapter.PhoneNrHolder holder, final int position) {

        final NumberAlias numberObj = data.get(position);

        String phoneNr = numberObj.getPhoneNumber();
        String alias = numberObj.getAlias();
        // Row text is the formatted number, then " - ", then the alias; number N with alias Home
        // shows as formatted N followed by " - Home".
        String name = numbersManager.formatNumber(phoneNr) + " - " + alias;
        holder.nameTV.setText(name);

        // The selected row gets the check mark, a light-gray background and black text. Other rows
        // are dimmed only while some row is selected (selectedIndex not -1); otherwise their
        // styling is left as it is.
        if (MultipleLinesScreen.selectedIndex == position) {
            holder.checkMarkImg.setVisibility(View.VISIBLE);

            holder.selectLineHolderRV.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
            holder.nameTV.setTextColor(context.getResources().getColor(R.color.black));
        } else if (MultipleLinesScreen.selectedIndex != -1){
            holder.checkMarkImg.setVisibility(View.GONE);
            holder.selectLineHolderRV.setBackgroundColor(context.getResources().getColor(R.color.gray_very_light));
            holder.nameTV.setTextColor(context.getResources().getColor(R.color.gray));
        }

        // The click uses the position captured at bind time, then redraws all rows so the old
        // selection loses its check mark and the new one gains it.
        holder.itemView.setOnClickListener(v -> {
            setSelectedIndex(position);
            notifyDataSetChanged();
        });
        


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (data != null) ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows before it are added or
        // removed.
        return position;
    }

}
