package com.peltania.peltania.ui;

class Meal699ClickForwarder3 implements android.view.View.OnClickListener {
	final Meal699Activity_ activity;

	Meal699ClickForwarder3(Meal699Activity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onClick(view);
	}
}
