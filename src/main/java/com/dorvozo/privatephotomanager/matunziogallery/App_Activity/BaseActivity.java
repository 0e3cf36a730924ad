package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

/**
 * The app's base activity, on the commons base activity.
 */
public class BaseActivity extends c.f.c.a.a {
}
