package com.dorvozo.privatephotomanager.matunziogallery;

/**
 * Ids of the views that the code looks up through a view cache.
 */
public final class ResourceIds {
    public static final int directories_grid = R.id.directories_grid;
    public static final int manage_folders_placeholder = R.id.manage_folders_placeholder;
    public static final int manage_folders_list = R.id.manage_folders_list;
}
