/*
 * Shows currencies with name, code and id, and a check mark on the selected one. The selection is
 * kept in static fields of CurrenciesList (index, id and code), so it outlives the adapter and is
 * read back on each bind. A tap writes all three and redraws every row, so the old check mark goes
 * away.
 */
package com.melnerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.model.CurrencyClass;
import com.melnerio.ui.CurrenciesList;
import com.pingo.ui.R;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder> {

    private final Context context;
    private final ArrayList<CurrencyClass> data;


    public CurrencyAdapter(Context context, ArrayList<CurrencyClass> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * index must be a valid position in data; the three fields are always set together, so the
     * code and id match the index.
     */
    public void setSelectedIndex(int index){
         CurrenciesList.selectedIndex = index;
        CurrenciesList.selectedId= data.get(index).getId();
        CurrenciesList.selectedCode= data.get(index).getCode();
    }

    @Override
    public CurrencyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.currencies_list_item, parent, false);
        return new CurrencyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CurrencyHolder holder, int position) {

        final CurrencyClass cc = data.get(position);

        holder.nameTV.setText(cc.getName());
        holder.codeTV.setText(cc.getCode());
        holder.idTV.setText(String.valueOf(cc.getId()));

        // Compares with the static index, so the check mark follows the stored selection and not
        // the recycled view.
        if (CurrenciesList.selectedIndex==position)
            holder.checkMarkImg.setVisibility(View.VISIBLE);
        else
            holder.checkMarkImg.setVisibility(View.GONE);


        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // Uses the position captured at bind time; notifyDataSetChanged rebinds every row
                // so only the new choice keeps its mark.
                setSelectedIndex(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the row position.
        return i;
    }

    public static class CurrencyHolder extends RecyclerView.ViewHolder {
        TextView nameTV, codeTV, lineTV, idTV;
        ImageView checkMarkImg;

        public CurrencyHolder(View view) {

            super(view);
            nameTV = view.findViewById(R.id.currencies_name);
            codeTV = view.findViewById(R.id.currencies_code);
            lineTV = view.findViewById(R.id.currencies_line);
            idTV = view.findViewById(R.id.currencies_id);
            checkMarkImg = view.findViewById(R.id.currency_check_mark);

        }
    }

}
