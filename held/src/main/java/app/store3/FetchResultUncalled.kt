package app.store3

            is PlaylistDetailsFragment -> throw NullPointerException()
