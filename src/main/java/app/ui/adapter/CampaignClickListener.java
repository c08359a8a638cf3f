package app.ui.adapter;

import com.ixravel.solosdk.api.models.objects.Campaign;

//Interface for the callback used when a click is captured on the Campaign Item
public interface CampaignClickListener {
    //Method called when a Campaign Item is clicked
    void onCampaignClicked(Campaign campaign, int position);
}
