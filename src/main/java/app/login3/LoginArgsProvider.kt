/*
 * Supplies the fragment's lazy values by kind: 0 gets the login module from the hosting activity,
 * 1 reads the magic-link presenter factory from that module, and any other kind builds a presenter
 * from the required "token" argument.
 */
package app.login3

import com.qualarel.zumba.view.login.LoginActivity
import login.LoginModule
import login2.LoginUseCase

class LoginArgsProvider(val fragment: LoginFragment, val kind: Int) : () -> Any {
	override fun invoke(): Any = when (kind) {
		0 ->
			(fragment.requireActivity() as LoginActivity).loginModule()
		1 ->
			(fragment.loginModule.value as LoginModule).magicLinkModule.presenterFactory as MagicLinkPresenterFactory
		else -> {
			val factory = fragment.presenterFactory.value as MagicLinkPresenterFactory
			val token = fragment.requireArguments().getString("token")!!
			val interactor = factory.dependencies.interactorProvider.get() as LoginUseCase
			MagicLinkPresenter(token, interactor)
		}
	}
}
