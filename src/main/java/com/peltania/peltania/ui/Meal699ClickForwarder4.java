package com.peltania.peltania.ui;

class Meal699ClickForwarder4 implements android.view.View.OnClickListener {
	final Meal699Activity_ activity;

	Meal699ClickForwarder4(Meal699Activity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onClick(view);
	}
}
