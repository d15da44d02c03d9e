/*
 * Gives the monthly widget's collection a fresh MonthlyWidgetViewsFactory built from the
 * application context and the intent carrying the widget id.
 */
package com.example.artfulagendaflutter;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MonthlyWidgetViewService extends RemoteViewsService
{
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent)
	{
		return new MonthlyWidgetViewsFactory(this.getApplicationContext(), intent);
	}
}
