package com.dorvozo.privatephotomanager.matunziogallery.helpers.interfaces;

/**
 * Told when the items it shows have changed and must be reloaded.
 */
public interface RefreshListener {
    void refreshItems();
}
