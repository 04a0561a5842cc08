/*
 * Invoked lazily at creation, it reads the host activity's default extras. requireActivity throws
 * if the fragment is not attached at that moment.
 */
package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras of the view model a fragment shares with its activity (activityViewModels):
 * the activity's. The kind (0) is not read.
 */
class FragmentFactoryLambda(private val fragment: Fragment, kind: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
