/*
 * List screen for choosing a login method. onCreate builds the presenter with preference-backed
 * login logic, attaches itself as the view and calls loadData; onDestroy detaches it. Each state
 * passed to onDataChanged replaces the list contents and checked row, and a click sends the
 * clicked type's id to selectType. onSelectingSuccess closes the screen.
 */
package com.elsanor.mobifitnessdemo.ui

import android.app.ListActivity
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import com.elsanor.mobifitnessdemo.domain.model.logic.AccountLogic
import com.elsanor.mobifitnessdemo.domain.model.logic.impl.LoginLogicImpl
import com.elsanor.mobifitnessdemo.mvp.presenter.impl.AuthTypeSelectingPresenterImpl
import com.elsanor.mobifitnessdemo.mvp.view.AuthTypeSelectingView
import com.elsanor.mobifitnessdemo.mvp.viewstate.AuthTypeSelectingViewState

class AuthTypeSelectingActivity : ListActivity(), AuthTypeSelectingView {

    private lateinit var presenter: AuthTypeSelectingPresenterImpl

    private lateinit var progressBar: ProgressBar

    private var types = emptyList<AuthTypeSelectingViewState.AuthType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressBar = ProgressBar(this)
        // The progress bar is a non-selectable footer, so it stays below the rows and does not act
        // as a choice.
        listView.addFooterView(progressBar, null, false)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        presenter = AuthTypeSelectingPresenterImpl(object : AccountLogic {}, LoginLogicImpl(getPreferences(MODE_PRIVATE)))
        presenter.attachView(this)
        presenter.loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDataChanged(viewState: AuthTypeSelectingViewState) {
        types = viewState.types
        // A new adapter is created for every state, so the checked row must be restored
        // afterwards.
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, types.map { it.title })
        // Positions match the types list, and single choice mode lets only one row show as
        // checked.
        types.forEachIndexed { position, type -> listView.setItemChecked(position, type.isSelected) }
        // The footer spinner is visible only while the state says loading.
        progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
    }

    override fun onListItemClick(list: ListView, view: View?, position: Int, id: Long) {
        // Position indexes the types list saved in onDataChanged; the footer cannot be clicked
        // because it is not selectable.
        presenter.selectType(types[position].id)
    }

    override fun onSelectingSuccess() = finish()
}
