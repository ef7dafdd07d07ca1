/*
 * Narrows Glide's RequestManager so that every request-producing call returns a GlideRequest and
 * the default options are kept as GlideOptions. The as method creates each GlideRequest. The asX,
 * load and download overrides call the superclass, which builds its requests through as, and then
 * cast the result. setRequestOptions wraps plain RequestOptions in GlideOptions, so requests and
 * later extension options always see that subtype.
 */
package com.drarorel.eduteachsys.ui.main.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * This Manager will provide all the methods available in {@link RequestManager} along with
 * all the method in the generated extension of the {@link RequestManager} which is
 * {@link GlideRequest}.
 *
 * {@link com.bumptech.glide.request.RequestOptions} methods could be accessed using
 * {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

  /**
   * Hands everything straight to RequestManager, which ties the requests it starts to the given
   * lifecycle.
   */
  public GlideRequests(
          @NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
          @NonNull Class<ResourceType> resourceClass) {
    // Every typed request starts here, and returning GlideRequest instead of a plain builder is
    // what makes the casts in the asX and load overrides hold.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }
  @NonNull
  @Override
  public GlideRequests applyDefaultRequestOptions(
          @NonNull RequestOptions options) {
    // The cast holds because RequestManager returns itself from this call, so chained calls keep
    // the GlideRequests type.
    return (GlideRequests) super.applyDefaultRequestOptions(options);
  }
  @NonNull
  @Override
  public GlideRequests setDefaultRequestOptions(
          @NonNull RequestOptions options) {
    // Replaces the default options rather than merging them into the current ones, and returns
    // this manager, so the cast holds.
    return (GlideRequests) super.setDefaultRequestOptions(options);
  }
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideOptions are stored as they are. A plain RequestOptions is
    // copied into a fresh GlideOptions through apply, so the stored defaults end up as
    // GlideOptions on either branch.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // The `as` methods create a new RequestBuilder that then calls through to
      // this method. Thus, this is our only opportunity to turn a RequestOptions
      // into a GlideOptions for the new request if the user has not chained
      // GlideExtensions already.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // The superclass builds this through as(Bitmap.class), which returns a GlideRequest, so the
    // cast cannot fail.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    // Accepts either a drawable or a raw resource id, and the value is passed on unchanged.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // Catch-all overload: the model's type needs a loader registered with Glide, or the load fails
    // when the request runs.
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Produces a request that fetches the source data into a File without decoding it into an
    // image.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    // Same as downloadOnly, with the given model already loaded into the request.
    return (GlideRequest<File>) super.download(model);
  }
}
