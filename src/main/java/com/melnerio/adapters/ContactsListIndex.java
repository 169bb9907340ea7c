/*
 * Builds an alphabetical fast-scroll index for a contacts RecyclerView. getIndexedContacts puts a
 * header entry before each run of contacts that share a first letter and records in
 * sectionStartIndices where each run starts. getDisplayListOnChange takes the first letters from
 * userVector, groups them into sections and fills the side strip with one letter view per shown
 * section, thinning them when they will not fit. Touches and scrolls write the shared
 * sideIndexX/sideIndexY, and displayListItem turns Y into a letter slot, shows that letter in a
 * bubble and scrolls the list to the matching header. The header arithmetic holds only when the
 * shown list came from getIndexedContacts over contacts in the same order as userVector.
 */
package com.melnerio.adapters;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.AbstractClasses.BaseSearchClass;
import com.melnerio.model.ContactClass;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactsListIndex extends BaseSearchClass {

    /**
     * Static, so every instance of every subclass shares this touch point with
     * ListIndexGestureListener.
     */
    protected static float sideIndexX;
    protected static float sideIndexY;
    /**
     * Strip height in pixels used to size the letter slots; each touch replaces it with the
     * strip's real height.
     */
    protected int sideIndexHeight;
    protected GestureDetector mGestureDetector;
    /**
     * Source contacts whose first letters build the strip; when null the strip is left empty.
     */
    protected ArrayList<ContactClass> userVector;
    /**
     * Upper bound for the scroll position in displayListItem; with the default 0 every jump goes
     * to the top.
     */
    protected int totalListSize = 0;
    /**
     * For each header, this holds the source-list index where that letter's run begins;
     * getIndexedContacts refills it for each list.
     */
    protected List<Integer> sectionStartIndices = new ArrayList<Integer>();
    RecyclerView contactsListLV;
    TextView selectedIndex;
    CardView selectedIndex_holder;
    LinearLayout sideIndexLL;
    /**
     * Number of letter sections found before the strip is thinned.
     */
    private int indexListSize;
    /**
     * Letters actually shown in the strip, one per added TextView, in strip order.
     */
    private final List<String> alphaList = new ArrayList<String>();
    /**
     * Parallel to alphaList: the section number behind each shown letter, which differs from the
     * slot once letters are skipped.
     */
    private final List<Integer> alphaSectionList = new ArrayList<Integer>();
    protected View.OnClickListener onClicked=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Each index slot is sideIndexHeight / (letters shown) pixels tall; with 1000 px and 20 letters
     * a slot is 50 px, so Y = 230 selects slot 4.
     */
    public void displayListItem() {
        double sideIndexListCenter = (double) sideIndexHeight / alphaList.size();
        int currentSelectedItem = (int) (sideIndexY / sideIndexListCenter);

        // These clamps keep the slot inside both lists, so a touch below the last letter picks the
        // last one.
        if (currentSelectedItem >= sectionStartIndices.size()) {
            currentSelectedItem = sectionStartIndices.size() - 1;
        }


        if (currentSelectedItem >= alphaList.size()) {
            currentSelectedItem = alphaList.size() - 1;
        }


        if (currentSelectedItem < 0) {
            currentSelectedItem = 0;
        }


        // Checked after clamping because an empty list clamps to -1 and then to 0, and get(0)
        // would fail.
        if (alphaList.size() == 0 || sectionStartIndices.size()==0) {
            return;
        }
        String currentLetter = alphaList.get(currentSelectedItem);

        if (currentLetter != null) {
            currentLetter = currentLetter.toUpperCase();
        }
        selectedIndex.setText(currentLetter);

        selectedIndex_holder.setVisibility(View.VISIBLE);

        // Each earlier run added one header row, so a header's row is its section number plus the
        // source index where its run starts. With runs starting at 0 (A), 3 (B) and 7 (C), C's
        // header sits at 2 + 7 = 9.
        int section = Math.min(alphaSectionList.get(currentSelectedItem), sectionStartIndices.size() - 1);
        int indexHeaderPos = section + sectionStartIndices.get(section);

        if (indexHeaderPos > totalListSize) {
            indexHeaderPos = totalListSize;
        }

        // scroll to position
        ((LinearLayoutManager) contactsListLV.getLayoutManager()).scrollToPositionWithOffset(indexHeaderPos, 0);
    }


    /**
     * Turns an array of first letters into one {letter, start index, end index} entry for each run
     * of equal letters, ignoring case. For {"A","A","B"} it gives {A,0,1} and {B,2,2}. Null
     * entries are skipped but still count as positions, and an empty array gives an empty list.
     */
    private ArrayList<Object[]> getListArrayIndex(String[] list) {

        final ArrayList<Object[]> indexList = new ArrayList<>();
        // This empty starting value makes the first non-null letter always open a run; the filler
        // entry that this creates is removed below.
        String lastFirstChar = "";

        int sectionStartPosition = 0;

        for (int i = 0; i < list.length; i++) {
            String firstChar;
            if (list[i] == null) {
                continue;
            }
            firstChar = list[i];

            if (!firstChar.equalsIgnoreCase(lastFirstChar)) {
                indexList.add(new Object[]{lastFirstChar, sectionStartPosition - 1, i - 1});
                sectionStartPosition = i + 1;
                lastFirstChar = firstChar;
            }
        }

        indexList.add(new Object[]{lastFirstChar, sectionStartPosition - 1, list.length - 1});


        if (indexList.size() > 0) {
            indexList.remove(0);
        }
        return indexList;
    }


    public void getDisplayListOnChange() {

        View indexView = getIndexView();

        sideIndexLL= indexView.findViewById(R.id.sideIndex);
        selectedIndex=indexView.findViewById(R.id.selectedIndex);
        selectedIndex_holder=indexView.findViewById(R.id.selectedIndex_header);

        contactsListLV=indexView.findViewById(R.id.contacts_list_view);



        sideIndexHeight = sideIndexLL.getHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This overwrites the view height just read, so sideIndexHeight ends up as the full
        // display height in pixels until the strip is touched and its own height is taken.
        sideIndexHeight = metrics.heightPixels;

        // Clearing first stops a rebuild from adding a second set of letters.
        sideIndexLL.removeAllViews();
        alphaList.clear();
        alphaSectionList.clear();

        /// copy to a string of array and calculate the size of the array
        String[] mSectionsArray = new String[userVector != null ? userVector.size() : 0];
        int increment = 0;
        if (userVector != null) {
            for (ContactClass userClass : userVector) {

                // Contacts with no name are skipped without moving increment, so the array ends in
                // nulls that getListArrayIndex passes over.
                if (userClass.getName() != null && userClass.getName().length() > 0)
                    mSectionsArray[increment] = userClass.getName().substring(0, 1);
                else continue;

                increment++;            }
        }

        TextView tmpTV;
        ArrayList<Object[]> sectionList = getListArrayIndex(mSectionsArray);
        indexListSize = sectionList.size();
        int tmpIndexListSize = indexListSize;
        // Pixel budget for each letter when deciding how many fit.
        int listItemHeight = 25;

        int maxItemsInList = (int) Math.floor(sideIndexHeight / listItemHeight);

        // Halves the count until it fits. With 30 sections and room for 20, it goes to 15, delta
        // becomes 30 / 15 = 2 and every second letter is shown.
        while (tmpIndexListSize > maxItemsInList) {
            tmpIndexListSize /= 2;
        }
        double delta;
        if (tmpIndexListSize > 0) {
            delta = indexListSize / tmpIndexListSize;
        } else {
            delta = 1;
        }


        LinearLayout.LayoutParams layoutParams;
        // i counts from 1, so i - 1 is the section index; the same index is saved in
        // alphaSectionList so a slot can be mapped back to its section.
        for (double i = 1; i <= indexListSize; i = i + delta) {
            final String tmpIndexItem = sectionList.get((int) i - 1)[0].toString();
            tmpTV = new TextView(mContext);
            // Weight 1 gives every letter an equal share of the strip, matching the equal-slot
            // sums in displayListItem.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tmpTV.setText(tmpIndexItem.toUpperCase());
            tmpTV.setGravity(Gravity.CENTER);
            tmpTV.setTextColor(ContextCompat.getColor(mContext,R.color.blue));
            tmpTV.setTextSize(11);
            tmpTV.setLayoutParams(layoutParams);

            alphaList.add(tmpIndexItem);
            alphaSectionList.add((int) i - 1);
            sideIndexLL.addView(tmpTV);
        }

        sideIndexLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sideIndexX = event.getX();
                sideIndexY = event.getY();
                // The touched view's own height replaces the display height, so the slots match
                // the strip on screen.
                sideIndexHeight = v.getHeight();
                displayListItem();
                // Lifting the finger hides the bubble after the last jump; returning false leaves
                // the event unconsumed.
                if (event.getActionMasked()==MotionEvent.ACTION_UP){
                    selectedIndex.setText("");
                    selectedIndex_holder.setVisibility(View.GONE);
                }
                return false;
            }
        });

    }

    /**
     * Returns a new list with a header ContactClass (the upper-case letter, type "#header#")
     * before each run, matching case-insensitively: "alice", "Bob", "bert" gives A, alice, B, Bob,
     * bert. Contacts with no name are added without starting a run.
     */
    public ArrayList<ContactClass> getIndexedContacts(ArrayList<ContactClass> streamContactsVector) {

        String previousLetter = null;
        String letter;
        ArrayList<ContactClass> contactsVector = new ArrayList<ContactClass>();
        sectionStartIndices.clear();

        //add space to section start list

        for (int i = 0; i < streamContactsVector.size(); i++) {
            ContactClass contact = streamContactsVector.get(i);
            if(contact.getName() != null && contact.getName().length()>=1){
                letter= contact.getName().substring(0, 1).toLowerCase();
                if (!letter.equalsIgnoreCase(previousLetter)) {
                    ContactClass headerElement = new ContactClass(letter.toUpperCase(), "", "#header#");
                    contactsVector.add(headerElement);
                    // Records the source index, not the index in the new list; displayListItem
                    // adds the header count back.
                    sectionStartIndices.add(i);
                    previousLetter = letter;
                }
            }
            contactsVector.add(contact);
        }
        return contactsVector;
    }

    public class ListIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The scroll distances are the previous position minus the current one, so subtracting
            // moves the stored point with the finger; negative points are not looked up.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;
            if (sideIndexX >= 0 && sideIndexY>=0) {
                displayListItem();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    public void hideSelectIndexThumbHolder(){

        // Guards calls made before getDisplayListOnChange has bound the views.
        if(selectedIndex==null) return;

        selectedIndex.setText("");
        selectedIndex_holder.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.contacts_redesign;
    }

}
