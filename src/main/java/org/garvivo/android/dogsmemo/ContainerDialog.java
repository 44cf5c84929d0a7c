/*
 * Dialog using the Garvivo_Dialog style whose layout has a LinearLayout root; setContent replaces
 * whatever that root holds with a single view.
 */
package org.garvivo.android.dogsmemo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class ContainerDialog extends Dialog
{
	private LinearLayout container;

	public ContainerDialog(Context context)
	{
		super(context, R.style.Garvivo_Dialog);
		setContentView(R.layout.garvivo_dialog);
		// Looked up after setContentView; before it, findViewById would find nothing.
		this.container = ((LinearLayout)findViewById(R.id.LayoutRoot));
	}

	public void setContent(View view)
	{
		// Clearing first keeps the root at one child across repeated setContent calls.
		this.container.removeAllViews();
		this.container.addView(view);
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
