/*
 * Screen listing the folders stored as excluded in the app config, with an add action that picks a
 * folder through FilePickerDialog. Picking a folder stores it as excluded, drops it from the
 * included folders and rebuilds the list. refreshItems, the RefreshListener hook, rebuilds it too.
 * Views are found through findCachedView and reused.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import c.f.b.a.q;

import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.MyRecyclerView;
import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.MyTextView;
import com.dorvozo.privatephotomanager.matunziogallery.R;
import com.dorvozo.privatephotomanager.matunziogallery.ResourceIds;
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.ContextExtensions;
import com.dorvozo.privatephotomanager.matunziogallery.helpers.interfaces.RefreshListener;
import com.dorvozo.privatephotomanager.matunziogallery.ui.adapters.ManageFoldersAdapter;
import com.dorvozo.privatephotomanager.matunziogallery.ui.dialogs.FilePickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ExcludedFoldersActivity extends BaseActivity implements RefreshListener {
    /**
     * Maps view ids to looked-up views and is created lazily by findCachedView.
     */
    private HashMap viewCache;

    @Override
    public void refreshItems() {
        this.refreshFolderList();
    }

    /**
     * Static bridge that lets the picker callback trigger the private refresh.
     */
    public static final void requestRefresh(ExcludedFoldersActivity activity) {
        activity.refreshFolderList();
    }

    /**
     * Rebuilds the whole adapter from a fresh copy of the excluded folders, so the list matches
     * the config at the moment of the call.
     */
    private final void refreshFolderList() {
        ArrayList<String> dirs = new ArrayList<>();
        Iterator<String> iterator = ContextExtensions.getConfig(this).getExcludedFolders().iterator();
        while (iterator.hasNext()) {
            dirs.add(iterator.next());
        }

        MyTextView placeholder = (MyTextView) this.findCachedView(ResourceIds.manage_folders_placeholder);
        placeholder.setText(this.getString(R.string.excluded_activity_placeholder));
        // The emptiness of the copied list is handed to q.f together with the placeholder.
        q.f(placeholder, dirs.isEmpty());
        placeholder.setTextColor(ContextExtensions.getConfig(this).getTextColor());
        MyRecyclerView foldersList = (MyRecyclerView) this.findCachedView(ResourceIds.manage_folders_list);
        Intrinsics.checkExpressionValueIsNotNull(foldersList, "manage_folders_list");
        // This activity is passed twice, and NoopItemConsumer makes item selection do nothing
        // beyond a null check.
        foldersList.setAdapter(new ManageFoldersAdapter(
                this, dirs, true, this, (MyRecyclerView) this.findCachedView(ResourceIds.manage_folders_list),
                NoopItemConsumer.INSTANCE));
    }

    private final void showAddFolderDialog() {
        // Called with the picked folder path
        final class AddFolderCallback extends Lambda<Unit> implements Function1<String, Unit> {
            AddFolderCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String o) {
                onFolderSelected(o);
                return Unit.INSTANCE;
            }

            public final void onFolderSelected(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The path is added to the excluded folders and removed from the included ones
                // before the list is rebuilt, so the new entry appears at once.
                ContextExtensions.getConfig(ExcludedFoldersActivity.this).addExcludedFolder(it);
                ContextExtensions.getConfig(ExcludedFoldersActivity.this).removeIncludedFolder(it);
                ExcludedFoldersActivity.requestRefresh(ExcludedFoldersActivity.this);
            }
        }
        // The dialog starts at the last picked path and gets the show-hidden setting, while the
        // other boolean flags are fixed values.
        new FilePickerDialog(this, ContextExtensions.getConfig(this).getLastPickedPath(), false, ContextExtensions.getConfig(this).getShouldShowHidden(),
                false, true, true, new AddFolderCallback());
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout._manage_folders);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fills the list only after the layout is set, since the lookups need those views.
        this.refreshFolderList();
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing view is stored as null, and because get then returns null again, it is looked
        // up anew on each call.
        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        this.getMenuInflater().inflate(R.menu.menu_add_folder, menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            c.f.c.a.a.J0(this, menu, false, 0, 6, null);
        }

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        switch(item.getItemId()) {
            // The add item opens the picker, and other items, such as home-up, fall through to the
            // base class.
            case R.id.add_folder:
                this.showAddFolderDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
