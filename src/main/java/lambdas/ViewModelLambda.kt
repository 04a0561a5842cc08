/*
 * Each call reads the fragment's activity afresh, so it works only while the fragment is attached;
 * any kind other than 1 yields the factory.
 */
package lambdas

import androidx.fragment.app.Fragment

/**
 * The producers of the view model a fragment shares with its activity (activityViewModels): kind 1
 * the activity's ViewModelStore, kind 2 the activity's view-model factory.
 */
class ViewModelLambda<T>(private val kind: Int, private val fragment: Fragment) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        // The cast is unchecked, so T must be ViewModelStore for kind 1 and the factory type
        // otherwise.
        1 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
