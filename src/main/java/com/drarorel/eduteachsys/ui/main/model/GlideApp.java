package com.drarorel.eduteachsys.ui.main.model;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The entry point of the app's Glide API, as Glide's annotation processor would generate it: the
 * with() methods return {@link GlideRequests}, whose requests are {@link GlideRequest}s.
 *
 * Without the processor Glide's own retriever builds plain RequestManagers, so this class keeps a
 * retriever of its own whose factory builds GlideRequests (tied to the same lifecycles).
 */
public final class GlideApp {

    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(
            new RequestManagerRetriever.RequestManagerFactory() {
                @NonNull
                @Override
                public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                    return new GlideRequests(glide, lifecycle, treeNode, context);
                }
            });

    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        Glide.get(context);
        return checked(RETRIEVER.get(context), context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        Glide.get(activity);
        return checked(RETRIEVER.get(activity), activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        Glide.get(activity);
        return checked(RETRIEVER.get(activity), activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        Glide.get(fragment.getActivity());
        return checked(RETRIEVER.get(fragment), fragment.getActivity());
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        Glide.get(view.getContext());
        return checked(RETRIEVER.get(view), view.getContext());
    }

    /**
     * A host that plain Glide.with() reached first already holds a plain RequestManager; requests
     * for it then go through the application-wide GlideRequests.
     */
    private static GlideRequests checked(RequestManager manager, Context context) {
        if (manager instanceof GlideRequests) {
            return (GlideRequests) manager;
        }
        return (GlideRequests) RETRIEVER.get(context.getApplicationContext());
    }
}
