package com.mirotro.a30seconds.view.planet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the planets of a MatchPlanetsView: one view per item, and a popularity (0 to 9) that
 * sets the theme colour given back through onThemeColorChanged.
 */
public abstract class PlanetAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor, float alpha);
}
