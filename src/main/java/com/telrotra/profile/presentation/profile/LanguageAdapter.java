/*
 * Shows a list of languages, one row each with a flag, a name and a "current" label. The label
 * goes on the row whose code equals the primary code fixed at construction. Clicks go to an
 * optional listener along with the row position and model. The list is held by reference, so the
 * caller's changes show after a notify call.
 */
package com.telrotra.profile.presentation.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.language.LanguageModel;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LanguageModel> languageModels;
    /**
     * Fixed at construction, so the "current" label stays on the same row after
     * notifyDataSetChanged. It must be non-null, since render calls equals on it.
     */
    private final String primaryLanguageCode;

    private OnItemClickListener onItemClickListener;

    public LanguageAdapter(String primaryLanguageCode, List<LanguageModel> languageModels) {
        this.primaryLanguageCode = primaryLanguageCode;
        this.languageModels = languageModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.language_item_layout, viewGroup, false);
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final LanguageModel languageModel = languageModels.get(position);
        ((LanguageHolder) viewHolder).render(languageModel);
        // The listener is read when the click happens, so one set after binding still receives
        // clicks.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position, languageModel);
        });
    }

    @Override
    public int getItemCount() {
        return languageModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class LanguageHolder extends RecyclerView.ViewHolder {

        private final ImageView flagImage;
        private final TextView languageName, currentLanguage;

        public LanguageHolder(View view) {
            super(view);
            flagImage = view.findViewById(R.id.language_image);
            languageName = view.findViewById(R.id.language_name);
            currentLanguage = view.findViewById(R.id.language_current);
        }

        private void render(LanguageModel languageModel) {
            flagImage.setImageResource(languageModel.getFlagImage());
            languageName.setText(languageModel.getName());
            // An exact, case-sensitive match. The text is cleared on other rows because recycled
            // holders may still show the label from an earlier row.
            if (primaryLanguageCode.equals(languageModel.getLanguageCode())) {
                currentLanguage.setText(R.string.current);
            } else {
                currentLanguage.setText("");
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LanguageModel languageModel);
    }
}
