/*
 * Shows the phone numbers of one contact as rows, each with its number, type, and call and SMS
 * buttons. When the adapter's context is a ContactInfo activity, each row also shows the country
 * flag, country name and rates. The constructor stores the list and then has the Dagger component
 * set the SMS manager and the helper used for SMS checks and calling. getView reuses rows through
 * a holder in the view tag, fills each from the number at its position, and attaches listeners
 * that call or open SMS for that number.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageSms;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.tools.Useful;
import com.melnerio.ui.ContactInfo;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ContactAdapter extends BaseAdapter {
	
	/**
	 * Set by the injection call in the constructor. getView and both click listeners depend on
	 * these fields.
	 */
	@Inject ManageSms smsManager;
	@Inject Useful useful;

	private final int layoutResourceId;
	private final Context context;
	private final ArrayList<ContactNumberClass> data;
		
	public ContactAdapter(Context context, int resource, ArrayList<ContactNumberClass> data) {
		this.layoutResourceId = resource;
		this.context = context;
		this.data = data;

		DaggerBuilder.getDaggerComponent(context).inject(this);

	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {

		View row = convertView;
		ContactHolder holder = null;

		// New rows are inflated through the Activity's inflater, so the context must be an
		// Activity. Reused rows carry their holder in the tag.
		if(row == null){
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ContactHolder(row);
			row.setTag(holder);

		} else {

			holder = (ContactHolder) row.getTag();

		}

		// Final so the listeners created below capture this row's number. They are replaced on
		// every call because a reused row may now show a different number.
		final ContactNumberClass contact = data.get(i);		
		
		// Get phone number - depend if it's international or not 
		if(!contact.isInternational()) {			
			// A local number is shown as a prefix plus a local part. An international one shows
			// the full formatted number and clears any prefix a reused row may still hold.
			holder.phoneNumberTV.setText(contact.getLocalNumber());							
			holder.prefixTV.setText(contact.getPrefix());			
		} else {			
			holder.phoneNumberTV.setText(contact.getFormattedNumber());
			holder.prefixTV.setText("");	
		}
		
		holder.typeTV.setText(contact.getType());		
		
		if(!useful.hasSms(context)) {
			holder.smsRL.setVisibility(View.GONE);
		}
		
		
		if(context instanceof ContactInfo) { // When in contact info - show country details and rates
			// Looks up a drawable named after the country's flag string. getIdentifier returns 0
			// when no such drawable exists.
			int flag = context.getResources().getIdentifier(contact.getCountry().getFlag(), "drawable", context.getPackageName());
			holder.flagImg.setImageResource(flag);
			
			String countryName = context.getString(R.string.calling) + contact.getCountry().getName();
			holder.countryNameTV.setText(countryName);
			
			if(!contact.isInternational()) { // gray and half transparent				
				holder.flagImg.setAlpha(0.5f);
				holder.asteriskTV.setVisibility(View.VISIBLE);
				holder.countryNameTV.setTextColor(ContextCompat.getColor(context, R.color.gray));
				
			} else {
				holder.flagImg.setAlpha(1f);
				holder.asteriskTV.setVisibility(View.GONE);
				holder.countryNameTV.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
			}
			
			// A missing call rate tints the call button gray and shows "-". A present rate clears
			// the tint, since the row may have been tinted for an earlier number.
			if(contact.getCall_rate() != null) {
				holder.btnCallImg.setColorFilter(null);
				holder.callRateTV.setText(contact.getCall_rate());
			} else {
				holder.btnCallImg.setColorFilter(ContextCompat.getColor(context, R.color.gray));
				holder.callRateTV.setText("-");
			}
			
			// Rate text and tint are set only when the device can send SMS.
			if(useful.hasSms(context)) {
				if(contact.getSms_rate() != null) {
					holder.btnSmsImg.setColorFilter(null);
					holder.smsRateTV.setText(contact.getSms_rate());
				} else {
					holder.btnSmsImg.setColorFilter(ContextCompat.getColor(context, R.color.gray));
					holder.smsRateTV.setText("-");
				}
			}
			
		} else { // not in contact info - don't show country details and rates
			holder.countryDetailsRL.setVisibility(View.GONE);
			holder.callRateTV.setVisibility(View.GONE);
			holder.smsRateTV.setVisibility(View.GONE);
			
			// change layout
			holder.btnSmsImg.setPadding(25, 0, 0, 0); 
			
			// With no SMS the call button also gets 15 pixels of left padding, on top of the 25
			// pixels given to the SMS button.
			if(!useful.hasSms(context)) {
				holder.btnCallImg.setPadding(15, 0, 0, 0);
			}
		}		

		// Call container onClick			 
		 row.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
				 // If international - call, else confirm the call first
				 if (!contact.isInternational()) {								
					 String countryName = contact.getCountry().getName();			
					 useful.confirmCall(context, contact.getFormattedNumber(), countryName);					
				 } else {
					 // The caller label passed to makeCall is "Contact" inside ContactInfo and
					 // "CallInfo" everywhere else.
					 String fromLocation = (context instanceof ContactInfo) ? "Contact" : "CallInfo";					
					 useful.makeCall(contact.getFormattedNumber(), fromLocation,context);
				 }				
			 }
		 });
		 
		// Sms container onClick			 
		 holder.smsRL.setOnClickListener(new View.OnClickListener() {
			
			 @Override
			 public void onClick(View v) {
				 // If there is an sms rate - open sms, else toast that sms can't be sent
				 if (contact.getSms_rate() != null) {
					// The SMS intent is built from the raw number, not the formatted one shown in
					// the row.
					context.startActivity(smsManager.getSmsIntentForNumber(contact.getNumber(),context));
				 } else {
					 Toast.makeText(context, context.getString(R.string.unable_to_send_sms), Toast.LENGTH_LONG).show();
				 }				
			 }
		});

		return row;
	}

	@Override     
	public int getCount() {  
		// A null list counts as empty, so the list shows no rows instead of throwing.
		if(data != null)
			return data.size(); 
		return 0;  
	}

 @Override  
	public Object getItem(int position) { 
		 // Returns the position itself, not the ContactNumberClass at that position.
		 return position; 
	}  

 @Override  
	public long getItemId(int position) { 
		 // Positions double as ids.
		 return position;  
	}

	/**
	 * Looks up every child view of a row once, when the row is inflated.
	 */
	static class ContactHolder {
		ImageView flagImg;
		ImageView btnSmsImg;
		ImageView btnCallImg;
		
		TextView phoneNumberTV;
		TextView smsRateTV;
		TextView callRateTV;	
		TextView typeTV;	
		TextView prefixTV;
		TextView countryNameTV;
		TextView asteriskTV;
		
		RelativeLayout smsRL;
		RelativeLayout countryDetailsRL;
		
		public ContactHolder(View v){
			flagImg = v.findViewById(R.id.contact_flag);
			btnSmsImg = v.findViewById(R.id.contact_sms_btn);
			btnCallImg = v.findViewById(R.id.contact_call_btn);
			
			phoneNumberTV = v.findViewById(R.id.contact_number);
			smsRateTV = v.findViewById(R.id.contact_sms_rate);
			callRateTV = v.findViewById(R.id.contact_call_rate);
			typeTV = v.findViewById(R.id.contact_number_type);
			prefixTV = v.findViewById(R.id.contact_number_prefix);			
			countryNameTV = v.findViewById(R.id.contact_number_country);
			asteriskTV = v.findViewById(R.id.contact_number_asterisk);
			
			smsRL = v.findViewById(R.id.contact_item_sms_container);
			countryDetailsRL = v.findViewById(R.id.contact_country_details_container);
		}
	}
}
