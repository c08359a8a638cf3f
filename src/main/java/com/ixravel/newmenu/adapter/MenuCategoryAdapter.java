package com.ixravel.newmenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;
import java.util.List;

import app.cart.AppHelper;
import app.ui.adapter.ClickHandler;
import formatting.PriceFormatter;

/**
 * The home page's category list: each category's name and image; a tap opens the category in the
 * menu (ClickHandler kind 7).
 */
public final class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.ViewHolder> {
    public List<MenuCategory> menu = new ArrayList<>();
    public BaseActivity activity;
    public NewMenuHomePageFragment fragment;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.tab_image);
            title = itemView.findViewById(R.id.tab_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuCategory category = menu.get(position);
        holder.title.setText(category.getName(AppHelper.getInstance().getLocaleTag()));
        if (category.image == null || category.image.isEmpty()) {
            holder.image.setImageResource(R.drawable.image_placeholder);
        } else {
            Glide.with(holder.image.getContext()).load(PriceFormatter.imageUrl(category.image)).placeholder(R.drawable.image_placeholder).into(holder.image);
        }
        holder.itemView.setOnClickListener(new ClickHandler(position, 7, this, category));
    }

    @Override
    public int getItemCount() {
        return menu.size();
    }
}
