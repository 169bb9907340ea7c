/*
 * Lists speed dial slots, each with a checkbox, and collects the checked ones as contacts. getView
 * reuses rows through a holder kept in the view tag, draws the slot, and makes a tap on the row
 * click its checkbox. The checkbox listener records the state in checkedList by position. It then
 * adds or removes a contact built from the slot's name and number, and callers read the result
 * through getSelectedContacts.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnerio.model.ContactClass;
import com.melnerio.model.SpeedDialClass;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SpeedDialPickerAdapter extends ArrayAdapter<SpeedDialClass> {

    Context context;
    int layoutResourceId;
    private final ArrayList<SpeedDialClass> data;
    private final ArrayList<ContactClass> selectedContacts;

    /**
     * The array is static, so all instances share it: building a new adapter replaces it for any
     * adapter still in use. It is sized to the list at construction, so items added to data later
     * have no entry here.
     */
    private static Boolean[] checkedList;

    public SpeedDialPickerAdapter(Context context, int layoutResourceId, ArrayList<SpeedDialClass> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        selectedContacts = new ArrayList<>();

        checkedList = new Boolean[data.size()];
        Arrays.fill(checkedList, false);
    }

    /**
     * Returns the live list itself, which keeps changing as boxes are toggled.
     */
    public ArrayList<ContactClass> getSelectedContacts() {
        return this.selectedContacts;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SpeedDialHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            viewHolder = new SpeedDialHolder(row);
            row.setTag(viewHolder);
        } else {
            viewHolder = (SpeedDialHolder) row.getTag();
        }

        final SpeedDialClass sdc = data.get(position);
        viewHolder.digitTV.setText(sdc.getDigit());
        viewHolder.nameTV.setText(sdc.getName());
        viewHolder.numberTV.setText(sdc.getDisplayedNumber());

        // set SMS icon to grey if SMS rate is not acceptable
        if(sdc.getSmsRate() == null || sdc.getSmsRate().equals("/sms"))
        {
            // A null SMS rate, or one equal to "/sms", is shown as a gray icon and a dash. The
            // other branch clears the filter so that a recycled row loses the gray.
            viewHolder.smsImg.setColorFilter(ContextCompat.getColor(context, R.color.gray));
            viewHolder.rateTV.setText("-");
        }
        else
        {
            viewHolder.smsImg.setColorFilter(null);
            viewHolder.rateTV.setText(sdc.getSmsRate());
        }

        int fetchedId = context.getResources().getIdentifier(sdc.getFlag(), "drawable", context.getPackageName());
        viewHolder.flagImg.setImageResource(fetchedId);

        final SpeedDialHolder holder = viewHolder;
        // Tapping anywhere on the row clicks the checkbox, which toggles it and so fires the
        // listener below.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.pickerCB.performClick();
            }
        });

        // The listener is replaced before setChecked below, so restoring a recycled box's state
        // fires it for the new position. Duplicates are avoided only through contains and indexOf,
        // which depend on how ContactClass compares its instances.
        viewHolder.pickerCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedList[position] = b; // save the checkbox status

                // get selected contact info and save it to be retrieved later
                ContactClass cc = new ContactClass(sdc.getName(), "+"+sdc.getNumber());

                // A new ContactClass is built on each change, with "+" put before the number. For
                // example, a slot number "123" gives the contact number "+123".
                if(b){
                    if(! selectedContacts.contains(cc))
                    {
                        selectedContacts.add(cc);
                    }
                }else{
                    int cpos = selectedContacts.indexOf(cc);
                    if(cpos >= 0)
                    {
                        selectedContacts.remove(cpos);
                    }
                }
            }
        });

        // Restores this position's saved state, so a recycled checkbox does not keep the previous
        // row's value.
        viewHolder.pickerCB.setChecked(checkedList[position]);

        return row;
    }


    static class SpeedDialHolder {

        TextView numberTV, digitTV, nameTV, rateTV;
        ImageView flagImg, iconImg, smsImg;
        CheckBox pickerCB;

        public SpeedDialHolder(View v) {
            numberTV = v.findViewById(R.id.sd_number);
            digitTV = v.findViewById(R.id.sd_digit);
            nameTV = v.findViewById(R.id.sd_name);
            rateTV = v.findViewById(R.id.sd_rate);
            flagImg = v.findViewById(R.id.sd_flag);
            iconImg = v.findViewById(R.id.sd_icon);
            smsImg = v.findViewById(R.id.sd_sms_icon);
            pickerCB = v.findViewById(R.id.sd_check_box);
        }
    }
}
