/*
 * Robolectric tests of the packaged resources: each generated id maps back to its type and name,
 * the manifest label, icon and theme match, the splash background layers its colour, and each raw
 * file starts with a fixed header.
 */
package com.tallavo.educam;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // The R fields are static, so getInt reads them with a null instance.
        int id = f.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Resource names may hold dots, which become underscores in field names, so
        // Theme.App.SplashScreen matches Theme_App_SplashScreen.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void manifestStartsTheApp() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashScreenDrawsItsBackgroundColour() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    theme.resolveAttribute(android.R.attr.windowBackground, value, true);
    // The cast fails unless the window background is a layer list, and its bottom layer, index 0,
    // must be a plain colour.
    LayerDrawable splash = (LayerDrawable) res.getDrawable(value.resourceId, theme);
    assertEquals(res.getColor(R.color.splashscreen_background, theme), ((ColorDrawable) splash.getDrawable(0)).getColor());
  }

  @Test
  public void rawFontsAreTrueType() throws Exception {
    for (Field f : R.raw.class.getFields()) {
      try (DataInputStream in = new DataInputStream(res.openRawResource(f.getInt(null)))) {
        // readInt reads four bytes big-endian, so each raw file must begin 00 01 00 00; the field
        // name labels a failure.
        assertEquals(f.getName(), 0x00010000, in.readInt());
      }
    }
  }
}
