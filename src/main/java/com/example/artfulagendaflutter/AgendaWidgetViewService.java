/*
 * Gives the agenda list view a new AgendaViewsFactory for each adapter intent, built with the
 * application context.
 */
package com.example.artfulagendaflutter;

import android.content.Intent;
import android.widget.RemoteViewsService;

import s3.AgendaViewsFactory;

public class AgendaWidgetViewService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AgendaViewsFactory(this.getApplicationContext(), intent);
    }
}
