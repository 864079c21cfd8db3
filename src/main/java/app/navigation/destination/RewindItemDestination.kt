package app.navigation.destination

import app.navigation.FragmentArguments

/** The rewind story a share came from. */
data class RewindItemDestination(val storyType: StoryType) : FragmentArguments()
