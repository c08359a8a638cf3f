/*
 * Shows an array of PromotionRules as a checklist in a RecyclerView. onCreateViewHolder inflates
 * the requirement row, checks that its check image and label exist and wraps them in a
 * MultiRootBinding2 inside a RequirementViewHolder. onBindViewHolder picks a checked or unchecked
 * drawable from whether the rule is met and shows the rule's text.
 */
package app.adapters3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;
import app.checks.NullChecks;
import app.typeref.ViewFinder;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

public final class PromotionRulesHolder extends RecyclerView.Adapter {

    /**
     * Must be assigned before the RecyclerView asks for the count, because getItemCount reads its
     * length directly.
     */
    public PromotionRules[] rules;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requirements, parent, false);
        View view = v;
        // id tracks the view now being looked up, so a missing requirement_label is reported by
        // its own name rather than by requirement_check's.
        int id = R.id.requirement_check;
        ImageView requirementCheck = (ImageView) ViewFinder.find(R.id.requirement_check, v);
        if (requirementCheck != null) {
            id = R.id.requirement_label;
            TextView requirementLabel = (TextView) ViewFinder.find(R.id.requirement_label, v);
            if (requirementLabel != null) {
                // The root cast requires the item layout's top view to be a ConstraintLayout.
                MultiRootBinding2 binding = new MultiRootBinding2(
                        (ConstraintLayout) v,
                        requirementCheck,
                        requirementLabel,
                        5
                );
                return (RecyclerView.ViewHolder) (new RequirementViewHolder(binding));
            }
        }
        // Reached only when one of the two lookups returned null.
        String msg = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String message = msg + resourceName;
        throw new NullPointerException(message);
    }


    @Override
    public int getItemCount() {
        return this.rules.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NullChecks.checkParameter(holder, "holder");
        final RequirementViewHolder viewHolder = (RequirementViewHolder) holder;
        final PromotionRules rule = this.rules[position];
        NullChecks.checkParameter(rule, "rule");
        // Both branches set an image, so a recycled row never shows the previous rule's state.
        if (rule.isMet()) {
            ((ImageView) ((MultiRootBinding2) viewHolder.binding).linearRoot).setImageResource(R.drawable.ic_check_instore);
        } else {
            ((ImageView) ((MultiRootBinding2) viewHolder.binding).linearRoot).setImageResource(R.drawable.ic_uncheck_instore);
        }

        ((TextView) ((MultiRootBinding2) viewHolder.binding).extraView).setText((CharSequence) rule.getText());
    }
}
