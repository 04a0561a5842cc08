package app.onboarding;

/**
 * Hilt injector entry point of OnBoardingMainActivity; the component implements it.
 */
public interface OnBoardingComponent {
}
