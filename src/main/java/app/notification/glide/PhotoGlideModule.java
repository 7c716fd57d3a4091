package app.notification.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's compiler generates GlideApp, GlideRequests, GlideRequest and
 * GlideOptions next to it.
 */
@GlideModule
public final class PhotoGlideModule extends AppGlideModule {
}
