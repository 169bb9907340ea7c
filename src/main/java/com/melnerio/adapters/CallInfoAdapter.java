/*
 * Binds each CallLog entry in a list to a row view that shows the call-type icon and text, the
 * duration or access number, and the start date and time. The constructor hands the list to
 * ArrayAdapter and then has the Dagger component fill the three manager fields, because getView
 * formats every value through those managers. Rows are reused through a holder kept in the view
 * tag. Every branch that hides or blanks a view has a matching branch that restores it.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.model.CallLog;
import com.pingo.ui.R;

import java.util.List;

import javax.inject.Inject;

public class CallInfoAdapter extends ArrayAdapter<CallLog> {
	
	/**
	 * Filled by the injection call in the constructor and null until that call runs.
	 */
	@Inject ManageCallLogs callLogsManager;
	@Inject ManageNumbers numbersManager;
	@Inject ManageDates datesManager;

	private final int layoutResourceId;
	private final Context context;
	private final List<CallLog> data;
		
	public CallInfoAdapter(Context context, int resource, List<CallLog> data) {
		super(context, resource, data);
		this.layoutResourceId = resource;
		this.context = context;
		this.data = data;

		// getView calls all three managers, so this call must finish before the first row is
		// drawn.
		DaggerBuilder.getDaggerComponent(context).inject(this);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		CallInfoHolder holder = null;

		// A null convertView means no row is free for reuse. A new row is inflated and its views
		// are looked up once into a holder stored in the tag. A reused row gets that holder back
		// from the tag.
		if(row == null){
			// This cast needs the adapter to be built with an Activity context, or it throws
			// ClassCastException.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new CallInfoHolder(row);
			row.setTag(holder);

		} else {

			holder = (CallInfoHolder) row.getTag();

		}

		CallLog callLog = data.get(position);

		// Screen width in pixels picks the flag passed to getCallTypeText: a 480-pixel-wide
		// display passes true and a 720-pixel one passes false.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		holder.typeImg.setImageDrawable(callLogsManager.getCallTypeDrawable(callLog.getCallType(), context));

		if(metrics.widthPixels <= 480) {
			holder.statusTV.setText(callLogsManager.getCallTypeText(callLog.getCallType(), context, true));
		} else {
			holder.statusTV.setText(callLogsManager.getCallTypeText(callLog.getCallType(), context, false));
		}
				
		// Offline calls show the number they went through, such as "via " plus the formatted
		// access number. With no access number the text is cleared, so a reused row does not keep
		// the line of an earlier entry.
		if(ManageCallLogs.isOfflineCall(callLog)) {								 
			if(callLog.getAccess_number() != null) {
				holder.durationTV.setText("via " + numbersManager.formatNumber(callLog.getAccess_number()));
			} else {
				holder.durationTV.setText("");
			}
		} else {
			holder.durationTV.setText(datesManager.getTimeDuration(callLog.getDuration()));
		}			 	 

		String date = datesManager.getLongDate(callLog.getStartDate(),context);
		String time = datesManager.getTime(callLog.getStartDate());
		
		holder.dateTV.setText(date);
		holder.hourTV.setText(time);

		// A null date leaves only the time, which moves into the date view while the hour view is
		// hidden. The else branch shows the hour view again for rows recycled from such an entry.
		if(date == null) {
			holder.dateTV.setText(time);
			holder.hourTV.setVisibility(View.GONE);
		} else {
			holder.hourTV.setVisibility(View.VISIBLE);
		}
	

		return row;
	}

	/**
	 * Caches the five child views of one row so findViewById runs only when the row is first
	 * inflated.
	 */
	static class CallInfoHolder {
		TextView dateTV;
		TextView hourTV;
		TextView statusTV;		
		TextView durationTV;
		ImageView typeImg;
		
		public CallInfoHolder(View v){
			dateTV = v.findViewById(R.id.call_log_date);
			hourTV = v.findViewById(R.id.call_log_hour);
			statusTV = v.findViewById(R.id.call_log_status);
			durationTV = v.findViewById(R.id.call_log_duration);
			typeImg = v.findViewById(R.id.call_log_type);
		}
	}
}
