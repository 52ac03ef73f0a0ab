/*
 * Passes every view click straight to ExperienceZoneFragment_.onClick, so click handling lives in
 * that fragment rather than here.
 */
package com.peltania.peltania.fragment;

import android.view.View;

class ExperienceZoneClickListener implements View.OnClickListener {
    final ExperienceZoneFragment_ fragment;

    ExperienceZoneClickListener(ExperienceZoneFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
