/*
 * Shows one competitor's tab of input rows and keeps the entered amounts in a PosmViewModel shared
 * through the host activity. The observer hands each posted list to the adapter. The adapter's
 * callback edits the entry list of the model at the reported position and posts the whole list
 * back, so every tab observing it rebinds. A background thread loads competitors from the local
 * database, drops one by name and builds zero-amount entries, or shows an error toast when none
 * are found.
 */
package com.soltetro.psflow.toamapp.ui.fragments.other_company_posm.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltetro.psflow.toamapp.adapter.CompetitorInputDataAdapter
import com.soltetro.psflow.toamapp.databinding.FragmentPosmTabBinding
import com.soltetro.psflow.toamapp.model.CompetitionInputModel
import com.soltetro.psflow.toamapp.model.Competitor
import com.soltetro.psflow.toamapp.model.CompetitorInputData
import com.soltetro.psflow.toamapp.offlinework.TMODatabase
import com.soltetro.psflow.toamapp.ui.fragments.other_company_posm.PosmViewModel
import com.tfb.fbtoast.FBToast

class PosmTab() : Fragment() {
    // Kept in the arguments, so a tab that the system re-creates keeps its competitor.
    constructor(posmType: Competitor) : this() {
        arguments = Bundle().apply { putSerializable("posmType", posmType) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the tab was made with the
     * no-argument constructor and given no arguments.
     */
    val posmType: Competitor get() = requireArguments().getSerializable("posmType") as Competitor

    private var competitionInputModels: List<CompetitionInputModel> = ArrayList()
    private var competitorInputDataList: MutableList<CompetitorInputData>? = ArrayList()
    lateinit var binding: FragmentPosmTabBinding
    lateinit var adapter: CompetitorInputDataAdapter
    lateinit var viewModel: PosmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPosmTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currentTab.setText(posmType.name)


        // Scoped to the host activity, so every tab in that activity gets the same PosmViewModel
        // and the same list.
        val factory = ViewModelProvider(requireActivity())
        viewModel = factory.get(PosmViewModel::class.java)


        // LiveData delivers only once the view lifecycle is started, after this method returns, so
        // adapter is assigned before the first call here.
        viewModel.competitionInputModels.observe(viewLifecycleOwner) { models ->
            // Handle the updated list
            if (models != null) {
                competitionInputModels = models
                adapter.setOrUpdateData(competitionInputModels, posmType)

            }
        }

        // Example: competitorId 5 with amount 3 is looked up among the entries of the model at
        // position; a matching entry gets itemAmount 3, otherwise a new entry with amount 3 is
        // appended. For an existing entry with amount 0, the amount is set to 0 and the list's
        // remove is also called with the new data. Any exception, such as a position outside the
        // list, is dropped.
        adapter = CompetitorInputDataAdapter(context, object :CompetitorInputDataAdapter.SendData{
            override fun sendData(
                position: Int,
                competitorId: Int,
                competitorName: String,
                amount: Int
            ) {
                try {
                    var data= CompetitorInputData(competitorId, competitorName, amount)
                    var vModel=competitionInputModels.get(position)
                    var isAvailable = false
                    for(inputData in vModel.getCompetitorInputDataList()){
                        if(data.getCompetitorId()==inputData.getCompetitorId()){
                            isAvailable = true
                            inputData.itemAmount=amount
                            break
                        }
                    }
                    if(!isAvailable){
                        vModel.getCompetitorInputDataList().add(data)
                    }else{
                        if(amount==0){
                            vModel.getCompetitorInputDataList().remove(data)
                        }
                    }
                    // Posts the same list back, so every observing tab passes it to its adapter
                    // again.
                    viewModel.setOrUpdateCompetitionInputModels(competitionInputModels)
                }catch (e:Exception){

                }
            }

        })

        binding.posmRecycler.layoutManager=LinearLayoutManager(requireContext())
        binding.posmRecycler.adapter=adapter
        binding.posmRecycler.setHasFixedSize(true)
        // The database read runs off the main thread, so the toast below is posted back with
        // runOnUiThread.
        Thread {
            try {
                var temp= TMODatabase.getInstance(context).datasDao.competitors
                if(temp!=null && temp.size>0) {
                    // Leave the "others" competitor out of the input list
                    var id=-1
                    // Only the first matching name is removed; with no match id stays -1 and the
                    // list is kept whole.
                    for(i in 0..temp.size-1){
                        if(temp.get(i).name.equals("\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af")){
                            id= i
                            break
                        }
                    }
                    if(id != -1){
                        temp.removeAt(id)
                    }

                    for(csd in temp){
                        // Each remaining competitor becomes an entry with amount 0; a non-numeric
                        // id makes parseInt throw, which ends the loop in the catch below.
                        competitorInputDataList?.add(
                            CompetitorInputData(Integer.parseInt(csd.id), csd.name, 0)
                        )
                    }
                }else{
                    activity?.runOnUiThread { FBToast.errorToast(context, "\u0995\u09cb\u09a8 \u0995\u09ae\u09cd\u09aa\u09bf\u099f\u09bf\u099f\u09b0 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",
                        1) }
                }
            } catch (e: java.lang.Exception) {
            }
        }.start()
    }

}
