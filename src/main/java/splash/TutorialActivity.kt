package splash

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of tutorial screens. The splash checks for it so that starting a tutorial does not log the
 * tutorial-skipped events.
 */
abstract class TutorialActivity : AppCompatActivity()
