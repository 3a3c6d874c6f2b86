/*
 * Lists two unit choices, kilometers and miles, and shows a check on the selected one. Each row is
 * a Setting paired with a Boolean flag for whether it is selected. A tap tells the listener
 * whether kilometers was chosen, then moves the selection to the tapped row and redraws the list.
 */
package com.telrotra.profile.presentation.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.setting.Setting;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ACTION_KILOMETERS = 0;
    private static final int ACTION_MILES = 1;
    private OnItemClickListener onItemClickListener;
    /**
     * Order sets the positions: index 0 is kilometers and index 1 is miles, and exactly one entry
     * is true.
     */
    private List<Map.Entry<Setting, Boolean>> settingsList = new ArrayList<>();


    UnitsAdapter(boolean sendKm) {

        populateSettings(sendKm);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_units, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A raw Map.Entry is captured by the click lambda below, so the same entry object is
        // updated when the row is tapped.
        Map.Entry entry = settingsList.get(position);
        ((SettingHolder) holder).render(entry);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Action 0 is ACTION_KILOMETERS, so tapping kilometers reports true and tapping
                // miles reports false. The listener runs before the flags change.
                onItemClickListener.onUnitsChanged(((Setting) entry.getKey()).getAction() == 0);
            }
            // Every flag is cleared before the tapped one is set, so only one row stays checked.
            // notifyDataSetChanged then redraws both rows.
            for (Map.Entry<Setting, Boolean> set : settingsList) {
                set.setValue(false);
            }
            entry.setValue(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return settingsList.size();
    }

    void setOnSettingChangeListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void populateSettings(boolean sendKm) {
        Setting kilometers = new Setting(R.string.kilometers, ACTION_KILOMETERS);
        Setting miles = new Setting(R.string.miles, ACTION_MILES);
        // Miles is the last row, so its bottom border is turned off.
        miles.setDividerVisible(false);

        // For example, sendKm true marks kilometers as selected and miles as not; false does the
        // reverse.
        if (sendKm) {
            settingsList.add(new AbstractMap.SimpleEntry<>(kilometers, true));
            settingsList.add(new AbstractMap.SimpleEntry<>(miles, false));
        } else {
            settingsList.add(new AbstractMap.SimpleEntry<>(kilometers, false));
            settingsList.add(new AbstractMap.SimpleEntry<>(miles, true));
        }
    }

    class SettingHolder extends RecyclerView.ViewHolder {
        private final LinearLayout holder;
        private final TextView settingName;
        private final View topDivider;
        private final View bottomDivider;
        private final ImageView imgCheck;

        SettingHolder(View itemView) {
            super(itemView);
            holder = itemView.findViewById(R.id.holder_setting);
            settingName = itemView.findViewById(R.id.txt_setting);
            topDivider = itemView.findViewById(R.id.top_divider);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
            imgCheck = itemView.findViewById(R.id.img_check);
        }

        public void render(Map.Entry<Setting, Boolean> setting) {
            // The label comes from the Setting's string resource id and is trimmed before display.
            String value = settingName.getContext().getString(setting.getKey().getName()).trim();
            settingName.setText(value);

            boolean shouldShowTopDivider = setting.getKey().isTopDivider();
            boolean shouldShowBottomDivider = setting.getKey().isBottomDivider();
            boolean shouldShowBorder = setting.getKey().isDividerVisible();

            if (shouldShowTopDivider) {
                topDivider.setVisibility(View.VISIBLE);
            } else {
                topDivider.setVisibility(View.GONE);
            }

            if (shouldShowBottomDivider) {
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                bottomDivider.setVisibility(View.GONE);
            }

            showBorder(shouldShowBorder);
            // INVISIBLE rather than GONE keeps the check's space, so the labels stay aligned
            // whether or not a row is checked.
            imgCheck.setVisibility(setting.getValue() ? View.VISIBLE : View.INVISIBLE);
        }

        private void showBorder(boolean showBorder) {
            if (showBorder) {
                holder.setBackgroundResource(R.drawable.bottom_border);
            } else {
                holder.setBackground(null);
            }
        }
    }


    public interface OnItemClickListener {
        void onUnitsChanged(boolean sendKm);
    }
}
