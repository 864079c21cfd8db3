package app.player3

import com.qualarel.zumba.api.model.ZinVolumeResponse
import sections.SectionHeaderItem

// VideoItemsMapper's last branch (ZinVolumeResponse sections): built only by volume/video ResponseMapper, which
// only ViewModelProvider kind 3 uses, and no injector builds kind 3. Moved verbatim, out of the build.
		// Live classes come before one-on-one; a section gets a header only when it has videos,
		// and null sections yield an empty list.
		return buildList<Any> {
			with((p1 as ZinVolumeResponse).sections) {
				this?.liveClassSection?.let {
					if (it.videos.isNotEmpty()) {
						add(SectionHeaderItem(it.name))
						addAll(it.videos.map { video -> factory.createItem(video, VideoSection.LIVE_CLASS) })
					}
				}
				this?.oneOnOneSection?.let {
					if (it.videos.isNotEmpty()) {
						add(SectionHeaderItem(it.name))
						addAll(it.videos.map { video -> factory.createItem(video, VideoSection.ONE_ON_ONE) })
					}
				}
			}
		}
