// Fills a Robolectric 4.18.1 gap: its wallpaper shadow names this class, which android-all 15 lacks.
package android.app.wallpaper;

public class WallpaperDescription {
}
