/*
 * Checks that per-class injectors registered on the application's graph run for an activity and a
 * fragment before their own setup code reads the injected fields. HostActivity copies its field
 * during onCreate and commits ChildFragment synchronously there. ChildFragment copies its field in
 * onCreateView. Both injectors are registered before the activity is built, so the assertions test
 * the order in which the framework calls them.
 */
package com.valtalix.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtalix.ValtalixApplication;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.base_activity.BaseActivity;
import com.valtalix.view.activities.base_activity.BaseActivity_MembersInjector;
import com.valtalix.view.fragments.base_fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen registered with one line gets its fields before its own onCreate / onCreateView runs.
 */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    public static class HostActivity extends BaseActivity {
        /**
         * A snapshot taken in onCreate right after super.onCreate; it is non-null only if
         * injection ran by then.
         */
        UserHelper userHelperSeenInOnCreate;
        UserHelper userHelper;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            userHelperSeenInOnCreate = userHelper;
            // commitNow creates the fragment inside onCreate, so its onCreateView runs while the
            // activity is still being set up.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChildFragment()).commitNow();
        }

        @Override
        protected int getLayoutResourceId() {
            // A platform layout, so the base class has something to inflate.
            return android.R.layout.simple_list_item_1;
        }
    }

    public static class ChildFragment extends BaseFragment {
        Object hostSeenInOnCreateView;
        Object host;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The value is captured before the view is returned, so it shows whether injection ran
            // earlier.
            hostSeenInOnCreateView = host;
            return new View(inflater.getContext());
        }
    }

    @Test
    public void activityAndFragmentInjectedBeforeUse() {
        Injectors injectors = ValtalixApplication.graph(RuntimeEnvironment.getApplication()).injectors();
        // The activity's injector sets the fragment injector through the generated members
        // injector, then takes the user helper from the graph.
        injectors.register(HostActivity.class, (graph, activity) -> {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, graph.fragmentInjector());
            activity.userHelper = graph.userHelper();
        });
        // The fragment's injector stores its activity, which the test later compares by identity.
        injectors.register(ChildFragment.class, (graph, fragment) -> fragment.host = fragment.getActivity());

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        assertNotNull(activity.userHelperSeenInOnCreate);
        ChildFragment fragment = (ChildFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // assertSame requires the very activity instance, not an equal one.
        assertSame(activity, fragment.hostSeenInOnCreateView);
    }
}
