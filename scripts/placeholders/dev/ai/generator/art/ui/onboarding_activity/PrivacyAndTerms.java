// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh).
package dev.ai.generator.art.ui.onboarding_activity;

public class PrivacyAndTerms extends androidx.appcompat.app.AppCompatActivity {
}
