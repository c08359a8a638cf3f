/*
 * Screen for choosing a concept from a list. onCreate binds the views and creates a
 * ConceptPresenter. Each onResume runs setup through presenter.view, which builds a new adapter
 * over the same presenter. It then refills presenter.concepts from the bundled concepts.json asset
 * and marks the stored concept as selected, with save disabled. setItemSelected pushes the
 * position into the adapter and sets the save button's state. onNavigateNext goes back to
 * SplashActivity with a "concepts" extra.
 */
package com.ixravel.concepts.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.util.BooleanTypeAdapter;
import com.ixravel.splash.SplashActivity;

import ui.MvpView;

import java.util.ArrayList;
import java.util.Iterator;

import app.cart.AppSessionStore;

import views.ViewInflater;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concepts.ConceptView;
import app.concepts.ConceptPresenter;
import app.concepts.ConceptAdapter;

import common.Fonts;

import concepts.ConceptClickListener;

import config.HeaderConfig;

public class ConceptsActivity
        extends BaseActivity
        implements ConceptView
{
    public static final int NO_POSITION = 0;
    /**
     * Created in setupViews, so setItemSelected before setupViews would meet a null adapter.
     */
    public ConceptAdapter storesAdapter;
    public ConceptPresenter presenter;

    @BindView(R.id.select_store_label)
    TextView selectStoreLabel;

    @BindView(R.id.stores)
    RecyclerView stores;

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.save)
    MaterialButton save;

    @Override
    public void onSessionStarted() {
        // Saves the session's concept key through HeaderConfig.
        HeaderConfig.setConcept(this, AppSessionStore.getInstance().getConceptKey());
    }

    @Override
    public void setItemSelected(int position, boolean enabled) {
        ConceptAdapter storesAdapter = this.storesAdapter;
        // A position of -1, the value for a missing concept, highlights no row;
        // notifyDataSetChanged redraws every row, so the old and new highlights both update.
        storesAdapter.selectedPosition = position;
        storesAdapter.notifyDataSetChanged();
        // The button is dimmed to 0.7 alpha and disabled together; onResume passes false, so save
        // always starts dimmed.
        if(enabled) this.save.setAlpha(1.0f);
        else        this.save.setAlpha(0.7f);
        this.save.setEnabled(enabled);
    }

    @Override
    public final void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        this.setContentView(R.layout.activity_concepts);
        ButterKnife.bind(this);
        this.presenter = new ConceptPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // setupViews runs first because it creates the adapter that the setItemSelected call at
        // the end needs.
        MvpView view = this.presenter.view;
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
        ConceptPresenter presenter = this.presenter;
        JSONObject object = ErrorLogger.readJsonAsset(this, "concepts.json");
        ArrayList concepts = presenter.concepts;
        // Clearing stops repeated resumes from appending duplicate concepts.
        concepts.clear();
        // Expects a "data" array whose items hold an "attributes" object and an "id". A
        // JSONException stops the loop, keeps the items parsed so far and only prints the trace;
        // if item 2 lacks attributes, the list holds items 0 and 1.
        try {
            JSONArray jsonArray = object.getJSONArray("data");
            Gson gson = new GsonBuilder().setPrettyPrinting()
                    .registerTypeAdapter(boolean.class, new BooleanTypeAdapter()).create();
            for (int i = 0; i < jsonArray.length(); i++) {
                Concept concept = gson.fromJson(jsonArray.getJSONObject(i).getJSONObject("attributes").toString(),
                        Concept.class);
                // The id is read from the outer item, not from attributes.
                concept.setId(jsonArray.getJSONObject(i).getString("id"));
                concepts.add(concept);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Preselect the stored concept, -1 when it is not in the list
        int selected = -1;
        Iterator iterator = concepts.iterator();
        while (iterator.hasNext()) {
            Concept concept = (Concept) iterator.next();
            // The first concept whose key matches wins. A concept with a null key throws here.
            if (concept.getKey().equals(AppSessionStore.getInstance().getConceptKey())) {
                selected = concepts.indexOf(concept);
                break;
            }
        }
        // Save stays disabled until something calls setItemSelected with true.
        presenter.view.setItemSelected(selected, false);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ConceptPresenter) presenter;
    }

    @Override
    public void setupViews() {
        // Back and save share ConceptClickListener and are told apart by kinds 0 and 1.
        this.back.setOnClickListener(new ConceptClickListener(this, 0));
        this.stores.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter, so it reads the same concepts list that onResume fills.
        this.storesAdapter = new ConceptAdapter(this, presenter);
        this.stores.setAdapter(this.storesAdapter);
        this.save.setOnClickListener(new ConceptClickListener(this, 1));
    }

    @Override
    public void setupFonts() {
        this.selectStoreLabel.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {
        ViewInflater.setTranslatedText("select_franchise", this.selectStoreLabel);
        ViewInflater.setTranslatedButtonText("save_changes", this.save);
    }


    @Override
    public void showError(String errorMessage) {
        // Dialogs are dismissed before the toast so the message is not hidden behind them.
        this.dismissDialogs();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNavigateNext() {
        this.dismissDialogs();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("concepts", true);
        // CLEAR_TOP finishes any activities above an existing SplashActivity in the task, and
        // finish closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }
}
