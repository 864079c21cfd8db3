package app.adapter

import managers.adapter.AdapterItem

/** A list of adapter rows, as ManagerAdapter's submitItems takes it. */
typealias BaseAdapterItems = List<AdapterItem>
