package com.qualarel.zumba.shortcuts

import com.qualarel.zumba.shortcuts.model.PlaylistShortcut
import com.google.gson.reflect.TypeToken

// Gson type of the cached shortcuts map
class ShortcutsDaoCacheType : TypeToken<Map<Long, PlaylistShortcut>>()
