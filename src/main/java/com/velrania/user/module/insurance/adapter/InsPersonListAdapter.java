/*
 * Lists insured persons with name, relation text and certificate type and number, plus an optional
 * trailing footer row and a single-choice marker. mode sets the behaviour: mode 2 shows the choose
 * icon and lets a row tap move the selection, while any other mode hides the icon and sets no row
 * tap. selectedPosition is shared by binding, row taps, setSelectedPosition and getSelectedPerson.
 * Tapping the edit icon passes that row's person to the OnPersonSelectListener.
 */
package com.velrania.user.module.insurance.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.user.module.insurance.entity.InsPerson;

import java.util.List;

public class InsPersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private List<InsPerson> persons;
    private boolean showFooter = false;
    private OnPersonSelectListener listener;
    /**
     * Starts at 0, so the first person shows as selected until it is changed.
     */
    private int selectedPosition;
    private int mode;// 模式

    public InsPersonListAdapter(Context context, int mode, List<InsPerson> persons) {
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.persons = persons;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, four persons with the footer on give a count of 5, where position 4 is the
        // footer. An empty list never gets a footer.
        return showFooter && persons.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case TYPE_ITEM:
            default:
                viewHolder = new PersonViewHolder(inflater.inflate(R.layout.item_ins_person_list, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows are not bound, which keeps persons.get from receiving an index equal to
        // persons.size().
        if (!showFooter || persons.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof PersonViewHolder) {
                PersonViewHolder personViewHolder = (PersonViewHolder) holder;
                final InsPerson person = persons.get(position);
                personViewHolder.nameView.setText(person.getTrueName());
                // getCorrelation and getIdCardType are dereferenced without checks, so each person
                // needs both set.
                personViewHolder.relationView.setText("与投保人关系：" + person.getCorrelation().getName());
                personViewHolder.certNumView.setText(person.getIdCardType().getName() + "：" + person.getIdNumber());
                // Setting the marker on every bind stops a reused holder from keeping the selected
                // icon of an earlier row.
                if (selectedPosition == position) {
                    personViewHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_selected);
                } else {
                    personViewHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_default);
                }
                switch (mode) {
                    case 2:
                        personViewHolder.chooseIcon.setVisibility(View.VISIBLE);
                        personViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a change of selection redraws, and a full redraw updates
                                // both the old and the new marked rows. Tapping the row that is
                                // already selected does nothing.
                                if (selectedPosition != position) {
                                    selectedPosition = position;
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    default:
                        // Outside mode 2 the marker is hidden and the row gets no tap handler, so
                        // only the edit icon reacts.
                        personViewHolder.chooseIcon.setVisibility(View.GONE);
                        personViewHolder.itemLayout.setOnClickListener(null);
                        break;
                }
                // listener is called at tap time without a null check, so
                // setOnPersonSelectListener must be called before the edit icon can be tapped.
                personViewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPersonSelected(person);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // persons is dereferenced here without a null check, so the list must be non-null.
        return showFooter && persons.size() > 0 ? persons.size() + 1 : persons.size();
    }

    public void showFooterItem() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooterItem() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnPersonSelectListener(OnPersonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null whenever the lookup throws, for example when selectedPosition is outside the
     * list or persons is null. Any Exception is caught.
     */
    public InsPerson getSelectedPerson() {
        InsPerson selectedPerson = null;
        try {
            selectedPerson = persons.get(selectedPosition);
        } catch (Exception e) {

        }
        return selectedPerson;
    }

    /**
     * No redraw is requested here, so call this before the first bind or notify the adapter
     * afterwards for the marker to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
        }
    }

    class PersonViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView chooseIcon;
        TextView nameView;
        ImageView editIcon;
        TextView relationView;
        TextView certNumView;

        public PersonViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lly);
            chooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            editIcon = (ImageView) itemView.findViewById(R.id.iv_edit);
            certNumView = (TextView) itemView.findViewById(R.id.tv_cer_num);
            relationView = (TextView) itemView.findViewById(R.id.tv_relation);
        }
    }

    public interface OnPersonSelectListener {
        void onPersonSelected(InsPerson person);
    }
}
